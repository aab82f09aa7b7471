"""Writes target/AndroidManifest.xml, the merged manifest that Robolectric reads, as the Android build's manifest
merger would: the app's src/main/AndroidManifest.xml, then the <application> entries of every unpacked AAR's manifest
(target/aar) that the app does not declare itself; entries of the same name (ComponentDiscoveryService,
InitializationProvider) pool their meta-data. ${applicationId} becomes the app's package."""
import glob
import xml.etree.ElementTree as ET
A = '{http://schemas.android.com/apk/res/android}'
ET.register_namespace('android', A[1:-1])
ET.register_namespace('tools', 'http://schemas.android.com/tools')
app_manifest = ET.parse('src/main/AndroidManifest.xml')
package = app_manifest.getroot().get('package', 'com.selrizo.lorneto')
application = app_manifest.getroot().find('application')
known = {(e.tag, e.get(A + 'name')): e for e in application}
for path in sorted(glob.glob('target/aar/**/AndroidManifest.xml', recursive=True)):
    text = open(path, encoding='utf-8').read().replace('${applicationId}', package)
    lib_application = ET.fromstring(text).find('application')
    if lib_application is None:
        continue
    for e in lib_application:
        key = (e.tag, e.get(A + 'name'))
        if key not in known:
            known[key] = e
            application.append(e)
        elif e.tag != 'meta-data':
            have = {c.get(A + 'name') for c in known[key]}
            known[key].extend(c for c in e if c.tag != 'meta-data' or c.get(A + 'name') not in have)
app_manifest.write('target/AndroidManifest.xml', encoding='utf-8', xml_declaration=True)
print(f'merge_manifest: {len(application)} application entries')
